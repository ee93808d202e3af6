package com.lanrelor.rubik.registration.event;

/**
 * A department was chosen from the department list.
 */
public class RegisterDepartEvent {
    public final String id;
    public final String name;

    public RegisterDepartEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
