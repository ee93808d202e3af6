/*
 * One app-wide Otto Bus, shared so that posters and subscribers reach each other.
 */
package zj.health.patient;

import com.squareup.otto.Bus;

public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
