/*
 * Backend stand-in: the endpoints of the Integral area.
 */
package stubserver;

class IntegralRoutes {

	static void register(StubServer server) {
	}
}
