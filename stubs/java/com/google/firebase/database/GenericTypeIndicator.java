package com.google.firebase.database;

/**
 * Stand-in for firebase-database's GenericTypeIndicator, which is not served here: only the generic
 * type that the code subclasses.
 */
public abstract class GenericTypeIndicator<T> {
}
