package jp.symetix.efcmc

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.io.File
import jp.symetix.efcmc.core.network.EfcmcSettings
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** Starts the shop server stand-in on 127.0.0.1 (port 0) with a data file (the stand-in's by default), and points the shop at it. */
object ShopTestSupport {
    fun startServer(fesId: String = "summer2027", dataFile: File = File(ShopServer.DEFAULT_DATA)): ShopServer {
        val server = ShopServer(dataFile).start(0)
        System.setProperty(EfcmcSettings.PROPERTY_SERVER, server.address)
        EfcmcManager.init(RuntimeEnvironment.getApplication(), fesId)
        return server
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
