package app.quatenix.irangardiandroid

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubserver.ApiStubServer

/**
 * Robolectric with the stand-in API server: one server per JVM, started before any app class reads
 * `quatenix.api.baseUrl`, and shared by every sandbox (its package is loaded outside them).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        synchronized(System.getProperties()) {
            if (System.getProperties()[SERVER] == null) {
                val server = ApiStubServer.start(0)
                System.setProperty("quatenix.api.baseUrl", server.baseUrl())
                System.getProperties()[SERVER] = server
            }
        }
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver")
            .build()

    /**
     * Lets responses still on their way when a test ends reach its main looper; left for later, they
     * would run while the next test is set up, before its application exists.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val idle = bootstrappedMethod.declaringClass.classLoader
            .loadClass("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper")
        repeat(5) { Thread.sleep(40); idle.invoke(null) }
        super.afterTest(method, bootstrappedMethod)
    }

    companion object {
        const val SERVER = "quatenix.stub.server"
    }
}
