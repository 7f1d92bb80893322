package com.velvarel.laoshumoni.vivo;

public class NativeLibraryBridge {
    public static final boolean loadNativeLibrary() {
        try {
            // Must succeed before a or b is called.
            System.loadLibrary(libraryName);
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final String libraryName = "msdzz";

    public static native int b();

    public static native int a(String hash);

    /**
     * Loads the native library and returns its value for the built-in key, or 0 if loading failed.
     */
    public static int getNum() {
        // Loading runs on every call; System.loadLibrary ignores a library this class loader has
        // already loaded.
        return loadNativeLibrary() ? a("EDEXrKZNb7a3LrttZ") : 0;
    }
}
