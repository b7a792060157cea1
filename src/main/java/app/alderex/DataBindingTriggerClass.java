/*
 * Declares an empty public class whose constructor does nothing.
 */
package app.alderex;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

  public DataBindingTriggerClass() {
  }
}
