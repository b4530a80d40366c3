package core;

import kotlin.Unit;

/**
 * Kotlin's Unit value under the name the menu view models return from their callbacks.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
