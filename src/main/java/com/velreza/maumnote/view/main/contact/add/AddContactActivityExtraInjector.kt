package com.velreza.maumnote.view.main.contact.add

import com.f2prateek.dart.Dart
import com.velreza.maumnote.data.model.Contact

/**
 * Copies the "contact" extra from the source into the activity's contact field, leaving the field
 * untouched when that extra is absent.
 */
object `AddContactActivity$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: AddContactActivity, source: Any) {
    val extra = finder.getExtra(source, "contact")
    if (extra != null) target.contact = extra as Contact
  }
}
