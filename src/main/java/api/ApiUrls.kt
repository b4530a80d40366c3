package api

import java.net.URI

/**
 * Base URLs, read at run time: the code's URLs unless the system properties plant.api.url /
 * track.api.url name another server (the start command and the tests point them at 127.0.0.1).
 */
object ApiUrls {

    @JvmStatic
    fun plant(codeUrl: String): String = System.getProperty("plant.api.url", codeUrl)

    @JvmStatic
    fun track(codeUrl: String): String = System.getProperty("track.api.url", codeUrl)

    /**
     * A download or icon URL: its host is the plant server's when plant.api.url is set, so files
     * come from the same server as the data; e.g. "https://app.example/myPlant/...?filePath=" with
     * plant.api.url "http://127.0.0.1:8080/app/" gives "http://127.0.0.1:8080/myPlant/...?filePath=".
     */
    @JvmStatic
    fun files(codeUrl: String): String {
        val plant = System.getProperty("plant.api.url") ?: return codeUrl
        val base = URI(plant)
        val code = URI(codeUrl)
        return base.scheme + "://" + base.rawAuthority + code.rawPath + (code.rawQuery?.let { "?$it" } ?: "")
    }
}
