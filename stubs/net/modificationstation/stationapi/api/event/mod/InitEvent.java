// Stand-in for StationAPI's event posted once at start.
package net.modificationstation.stationapi.api.event.mod;

public class InitEvent {
}
