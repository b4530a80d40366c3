/*
 * Names the two outcomes a dialog can report: cancel or submit.
 */
package app.common;

public enum DialogAction {
    Cancel,
    Submit,
}
