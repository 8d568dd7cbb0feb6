/*
 * Supplies a LifecycleOwner that reuses the city chooser activity's lifecycle, so anything
 * observed with it follows that activity.
 */
package app.personal.city;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyvofen.magicacademy.personal.position.CityChooserActivity;

public final class CityChooserLifecycleOwner implements LifecycleOwner {
    public final CityChooserActivity.CityWorkHost host;

    /**
     * noCitiesData is accepted but not stored or read.
     */
    public CityChooserLifecycleOwner(CityChooserActivity.CityWorkHost host, boolean noCitiesData) {
        this.host = host;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        // Reads the lifecycle from the host's activity on each call, so nothing is cached here.
        return this.host.activity.getLifecycle();
    }
}
