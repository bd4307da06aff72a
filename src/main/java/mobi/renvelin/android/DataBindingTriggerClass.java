/*
 * An empty public class with no fields or methods.
 */
package mobi.renvelin.android;

public class DataBindingTriggerClass {}
