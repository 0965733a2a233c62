// Stand-in for the NonNull annotation of the app's androidxs libraries: a marker only.
package androidxs.annotation;

public @interface NonNull {
}
