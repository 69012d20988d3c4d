/*
 * Backend stand-in: the endpoints of the Main area.
 */
package stubserver;

class MainRoutes {

	static void register(StubServer server) {
	}
}
