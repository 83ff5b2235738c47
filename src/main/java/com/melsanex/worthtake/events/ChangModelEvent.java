/*
 * An event with no fields, so only its type carries meaning.
 */
package com.melsanex.worthtake.events;

public class ChangModelEvent {
    public ChangModelEvent() {
    }
}
