/*
 * Launches MainActivity with ActivityScenario and, on its thread, checks that the application is
 * App and that the activity's injected members (application scope, database, download manager,
 * sync and DLNA helpers) are present.
 */
package echo.music

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @Test
    fun mainActivityStartsInjectedFromTheHiltGraph() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(activity.application is App)
                assertNotNull((activity.application as App).applicationScope)
                // the database is opened (and its schema validated) on first use
                assertNotNull(activity.database.openHelper.writableDatabase)
                assertNotNull(activity.downloadUtil.downloadManager)
                assertNotNull(activity.syncUtils)
                assertNotNull(activity.dlnaManager)
            }
        }
    }
}
