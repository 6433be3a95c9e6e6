/*
 * Stand-in for Firebase Auth phone sign-in, a sign-in service that cannot be had here. It keeps
 * the codes that PhoneAuthProvider.verifyPhoneNumber sends, one per verification id, and signs in
 * only with the code that was sent for that id.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** Verification id -> the code sent for it, until a sign-in uses it. */
    private final Map<String, String> sentCodes = new HashMap<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    synchronized void codeSent(String verificationId, String code) {
        sentCodes.put(verificationId, code);
    }

    /**
     * Succeeds when the credential's code is the one sent for its verification id (the code is then
     * used up); otherwise the task fails with a FirebaseException. The task carries no result: the
     * app reads only whether it succeeded.
     */
    public synchronized Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        String sent = sentCodes.get(credential.getVerificationId());
        if (sent == null || !sent.equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseException(
                    "The SMS verification code used to create the phone auth credential is invalid."));
        }
        sentCodes.remove(credential.getVerificationId());
        return Tasks.forResult(null);
    }
}
