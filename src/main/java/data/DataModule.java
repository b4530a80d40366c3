package data;

/**
 * Module instance the component is built with; it provides nothing by itself.
 */
public final class DataModule {
}
