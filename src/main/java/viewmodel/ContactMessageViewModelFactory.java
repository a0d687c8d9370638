/*
 * Dependency-injection factory for ContactMessageViewModel. create() always returns the one
 * instance kept in InstanceHolder, while get() delegates to newContactMessageViewModel(), so every
 * request yields a fresh view model built with no arguments.
 */
package viewmodel;

import app.viewmodels.ContactMessageViewModel;

import dagger.internal.Factory;

public final class ContactMessageViewModelFactory implements Factory<ContactMessageViewModel> {
  @Override
  public ContactMessageViewModel get() {
    return ContactMessageViewModelFactory.newContactMessageViewModel();
  }

  public static ContactMessageViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactMessageViewModel newContactMessageViewModel() {
    return new ContactMessageViewModel();
  }

  private abstract static class InstanceHolder {
    static final ContactMessageViewModelFactory INSTANCE = new ContactMessageViewModelFactory();
  }
}
