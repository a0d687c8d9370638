package app.mapping

import app.json.adapters.GsonHolder
import com.seltazo.core.restservice.model.AppExpired
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app-expiry answer as the server sends it, read with the app's Gson and mapped to the domain
 * model the expiry check uses.
 */
@RunWith(RobolectricTestRunner::class)
// The manifest's com.seltazo.App is not in the build yet; a plain Application hosts the test.
@Config(application = android.app.Application::class)
class AppExpiredMapperTest {

    @Test
    fun expiryResponseIsParsedAndMapped() {
        val json = """{"expire":true,"isExpired":false,"daysToExpire":12,
            "message":"Please update","expiryDate":"2027-01-31T10:00:00+02:00"}"""

        val response = GsonHolder.gson.fromJson(json, AppExpired::class.java)
        assertEquals(2, response.expiryDate!!.offset.totalSeconds / 3600)

        val expired = AppExpiredMapper().mapAppExpired(response)
        assertTrue(expired.expire)
        assertFalse(expired.isExpired)
        assertEquals(12, expired.daysToExpire)
        assertEquals("Please update", expired.message)
        // osSupported is absent, so the mapper's default applies.
        assertTrue(expired.isOsSupported)
    }
}
