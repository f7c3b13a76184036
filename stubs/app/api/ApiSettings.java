// Stand-in for Play services' GoogleApi.Settings (as the code names it).
package app.api;

public final class ApiSettings {
}
