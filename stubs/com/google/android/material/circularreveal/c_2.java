// Stand-in for Material Components' CircularRevealWidget under its obfuscated name c_2 (material is not served as
// a usable jar): c() = buildCircularRevealCache, called as a reveal starts; a() = destroyCircularRevealCache, as
// it ends.
package com.google.android.material.circularreveal;

public interface c_2 {
    void a();

    void c();
}
