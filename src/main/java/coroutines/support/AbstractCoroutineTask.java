/*
 * An abstract type that joins g_2 with CoroutineTask and adds no members of its own.
 */
package coroutines.support;

import kotlinx.coroutines.internal.g_2;

import jobs.CoroutineTask;

public abstract class AbstractCoroutineTask extends g_2 implements CoroutineTask {
}
