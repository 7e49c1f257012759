/*
 * Runs each test in Robolectric's sandbox, with TestHost.prepare called before it and
 * TestHost.settle after it. TestHost is loaded through the sandbox class loader, so these
 * reflective calls reach the same static state the test itself sees.
 */
package com.calrebex.myvector;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, prepared as the app's host before each test starts the app, and settled after it:
 * see TestHost.prepare() and TestHost.settle().
 */
public class AppTestRunner extends RobolectricTestRunner {
    private Class<?> host;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        host = sandbox.getRobolectricClassLoader().loadClass(TestHost.class.getName());
        // Runs before super.beforeTest, so the host is ready before Robolectric sets up the
        // application.
        host.getMethod("prepare").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // Reuses the class loaded in beforeTest. A reflective failure is rethrown unchecked
            // because afterTest cannot throw checked exceptions.
            host.getMethod("settle").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
