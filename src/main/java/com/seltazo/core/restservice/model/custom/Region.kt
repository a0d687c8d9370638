/*
 * Holds five optional lists of area ids, each null unless passed to the constructor.
 */
package com.seltazo.core.restservice.model.custom

class Region (val aliasIds: ArrayList<Int>? = null,
              val cityIds: ArrayList<Int>? = null,
              val countryIds: ArrayList<Int>? = null,
              val provinceIds: ArrayList<Int>? = null,
              val suburbIds: ArrayList<Int>? = null) {
}
