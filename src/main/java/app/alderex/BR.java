package app.alderex;

/**
 * Constants identifying the variables of the binding layouts, used with
 * {@link androidx.databinding.ViewDataBinding#setVariable(int, Object)}.
 */
public class BR {
  /**
   * Values must match the InnerBrLookup keys in DataBinderMapperImpl.
   */
  public static final int _all = 0;

  public static final int viewmodel = 1;

}
