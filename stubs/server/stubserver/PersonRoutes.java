/*
 * Backend stand-in: the endpoints of the Person area.
 */
package stubserver;

class PersonRoutes {

	static void register(StubServer server) {
	}
}
