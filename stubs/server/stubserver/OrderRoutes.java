/*
 * Backend stand-in: the endpoints of the Order area.
 */
package stubserver;

class OrderRoutes {

	static void register(StubServer server) {
	}
}
