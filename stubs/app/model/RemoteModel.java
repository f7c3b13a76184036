// Stand-in for the consent SDK's ConsentDebugSettings (as the code names it).
package app.model;

public class RemoteModel {
}
