/*
 * Each get() yields a new ValleTiaViewModel via newValleTiaViewModel(), and create() returns one
 * shared factory.
 */
package viewmodel;

import ralrinia.ValleTiaViewModel;

import dagger.internal.Factory;

public final class ValleTiaViewModelFactory implements Factory<ValleTiaViewModel> {
  @Override
  public ValleTiaViewModel get() {
    return ValleTiaViewModelFactory.newValleTiaViewModel();
  }

  public static ValleTiaViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValleTiaViewModel newValleTiaViewModel() {
    return new ValleTiaViewModel();
  }

  /**
   * The JVM's one-time holder initialization makes this instance lazily.
   */
  private abstract static class InstanceHolder {
    static final ValleTiaViewModelFactory INSTANCE = new ValleTiaViewModelFactory();
  }
}
