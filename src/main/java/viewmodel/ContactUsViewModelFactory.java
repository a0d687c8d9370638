/*
 * Supplies ContactUsViewModel to the injector. The factory itself is a single shared instance from
 * create(), but each get() goes through newContactUsViewModel() and constructs a separate view
 * model.
 */
package viewmodel;

import app.viewmodels.ContactUsViewModel;

import dagger.internal.Factory;

public final class ContactUsViewModelFactory implements Factory<ContactUsViewModel> {
  @Override
  public ContactUsViewModel get() {
    return ContactUsViewModelFactory.newContactUsViewModel();
  }

  public static ContactUsViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactUsViewModel newContactUsViewModel() {
    return new ContactUsViewModel();
  }

  private abstract static class InstanceHolder {
    static final ContactUsViewModelFactory INSTANCE = new ContactUsViewModelFactory();
  }
}
