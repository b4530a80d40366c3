/*
 * Builds the service component: service returns the builder, so calls chain into build.
 */
package app.di;

import android.app.Service;

public interface ServiceComponentBuilder {
    ServiceComponentBuilder service(Service service);

    ServiceComponentBase build();
}
