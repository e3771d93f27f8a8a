// Stand-in for Firebase's app type under its obfuscated name com.google.firebase.a_2 (Firebase is not served on
// Maven Central): only used as a type.
package com.google.firebase;

public class a_2 {
}
