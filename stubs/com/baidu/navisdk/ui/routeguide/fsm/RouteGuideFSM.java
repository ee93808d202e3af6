/*
 * Stand-in for the navigation SDK's route-guide state machine: the state the guidance view is in
 * ("Car3D" following the car, "Fullview" showing the whole route).
 */
package com.baidu.navisdk.ui.routeguide.fsm;

public class RouteGuideFSM {

    private static final RouteGuideFSM instance = new RouteGuideFSM();

    private String currentState = "Car3D";

    public static RouteGuideFSM getInstance() {
        return instance;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String state) {
        this.currentState = state;
    }
}
