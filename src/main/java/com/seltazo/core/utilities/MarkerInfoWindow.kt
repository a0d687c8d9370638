/*
 * Subclasses InfoWindow only to expose the Marker it was built with as a public property.
 */
package com.seltazo.core.utilities

import androidx.fragment.app.Fragment
import com.appolica.interactiveinfowindow.InfoWindow
import com.google.android.gms.maps.model.Marker

class MarkerInfoWindow(val marker: Marker, specification: InfoWindow.MarkerSpecification?, fragment: Fragment?) : InfoWindow(
    marker, specification, fragment)
