package c9;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** The app's name for com.google.firebase.FirebaseApp: b() = getInstance(), field a = its context. */
public final class d_2 {
    public final Context a;

    private d_2(FirebaseApp app) {
        this.a = app.getApplicationContext();
    }

    public static d_2 b() {
        return new d_2(FirebaseApp.getInstance());
    }

    /** The app checks here that the Firebase app is usable; the stand-in always is. */
    public void a() {
    }
}
