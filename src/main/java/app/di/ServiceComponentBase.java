/*
 * An abstract service component; its single hook takes the FirebaseService instance to inject.
 */
package app.di;

import com.obnenix.myplant.services.FirebaseService;

public abstract class ServiceComponentBase {
    public abstract void injectFirebaseService(FirebaseService firebaseService);
}
