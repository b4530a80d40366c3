/*
 * Before the messaging service starts, this takes the application's singleton component, builds a
 * service component bound to this service, and injects it.
 */
package com.obnenix.myplant.services;

import app.di.SingletonComponentBase;

import com.google.firebase.messaging.FirebaseMessagingService;

import hilt.internal.GeneratedComponentManager;

/**
 * Injects FirebaseService from a service component before the service starts.
 */
public abstract class FirebaseServiceBase extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        // The application must implement GeneratedComponentManager with a SingletonComponentBase
        // component, or these casts throw.
        SingletonComponentBase appComponent =
                (SingletonComponentBase) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
        appComponent.serviceComponentBuilder().service(this).build().injectFirebaseService((FirebaseService) this);
        super.onCreate();
    }
}
