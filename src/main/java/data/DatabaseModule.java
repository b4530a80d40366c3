package data;

/**
 * Module instance handed to AppModule.provideAppDatabase; the database comes from AppDatabase.
 */
public final class DatabaseModule {
}
