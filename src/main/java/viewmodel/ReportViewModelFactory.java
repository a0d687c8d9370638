/*
 * Each get() makes a new ReportViewModel through newReportViewModel(); create() returns the one
 * shared factory.
 */
package viewmodel;

import app.viewmodels.ReportViewModel;

import dagger.internal.Factory;

public final class ReportViewModelFactory implements Factory<ReportViewModel> {
  @Override
  public ReportViewModel get() {
    return ReportViewModelFactory.newReportViewModel();
  }

  public static ReportViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportViewModel newReportViewModel() {
    return new ReportViewModel();
  }

  /**
   * Built once, when the JVM first initializes this holder class.
   */
  private abstract static class InstanceHolder {
    static final ReportViewModelFactory INSTANCE = new ReportViewModelFactory();
  }
}
