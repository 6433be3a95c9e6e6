/*
 * Stand-in for Firebase's base exception (Firebase Auth phone sign-in, a sign-in service that
 * cannot be had here): what the phone sign-in stand-in fails with.
 */
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
