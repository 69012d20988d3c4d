/*
 * Backend stand-in: the endpoints of the Message area.
 */
package stubserver;

class MessageRoutes {

	static void register(StubServer server) {
	}
}
