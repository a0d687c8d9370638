/*
 * Supplies Room type converters between stored columns and app types. Lists are stored as Gson
 * JSON, LocalDateTime and BigDecimal as their string forms, and the ParkingType and Availability
 * enums as their integer ids. Every converter maps null to null in both directions, so nullable
 * columns round-trip unchanged. Reading JSON back into typed lists goes through the private
 * TypeToken subclasses, because a list's element type is erased at runtime and Gson would
 * otherwise build generic maps.
 */
package com.seltazo.core.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.ParkingType

import java.math.BigDecimal
import java.time.LocalDateTime

class Converters {

    /**
     * A new Gson instance is created per call, and elements are written by reflection over their
     * fields.
     */
    @TypeConverter
    fun listToJsonSafe(list: List<*>?): String? {
        if (list != null) {
            return Gson().toJson(list)
        }
        return null
    }

    @TypeConverter
    fun listToJson(list: List<*>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun jsonToCoordinatesList(value: String?): List<Coordinates>? {
        if (value == null) {
            return null
        }
        // The token carries List<Coordinates>, so Gson builds Coordinates objects rather than
        // untyped maps.
        val listType = CoordinatesListToken().type
        return Gson().fromJson<List<Coordinates>>(value, listType)
    }

    @TypeConverter
    fun jsonToIntegerList(value: String?): List<Int>? {
        val listType = IntegerListToken().type
        return if (value != null) {
            // The Int token makes Gson read the text [1,2,3] as listOf(1, 2, 3).
            Gson().fromJson<List<Int>>(value, listType)
        } else {
            null
        }
    }

    @TypeConverter
    fun dateTimeToString(time: LocalDateTime?): String? {
        return time?.toString()
    }

    @TypeConverter
    fun stringToDateTime(time: String?): LocalDateTime? {
        // The text must be ISO-8601 local date-time, as produced by dateTimeToString; any other
        // text makes parse throw DateTimeParseException.
        return if (time != null) LocalDateTime.parse(time) else null
    }


    @TypeConverter
    fun parkingTypeToId(parkingType: ParkingType?): Int? {
        return parkingType?.id
    }

    @TypeConverter
    fun idToParkingType(intParkingType: Int?): ParkingType? {
        // fromId is reached only for a non-null id; a null column stays null without calling it.
        return intParkingType?.let { ParkingType.fromId(intParkingType) }
    }

    @TypeConverter
    fun availabilityToId(parkingType: Availability?): Int? {
        return parkingType?.id
    }

    @TypeConverter
    fun idToAvailability(intParkingType: Int?): Availability? {
        return intParkingType?.let { Availability.fromId(intParkingType) }
    }

    @TypeConverter
    fun stringToDecimal(value: String?): BigDecimal? {
        // BigDecimal(String) keeps the scale, so "1.50" reads back as 1.50, not 1.5; malformed
        // text throws NumberFormatException.
        return if (value != null) BigDecimal(value) else null
    }

    @TypeConverter
    fun decimalToString(time: BigDecimal?): String? {
        // toString may use exponent form, for example 1E+3, which BigDecimal(String) parses back
        // to an equal value.
        return time?.toString()
    }

    private class CoordinatesListToken : TypeToken<List<Coordinates>>()

    private class IntegerListToken : TypeToken<List<Int>>()
}
