/*
 * Backend stand-in: the endpoints of the Home area.
 */
package stubserver;

class HomeRoutes {

	static void register(StubServer server) {
	}
}
