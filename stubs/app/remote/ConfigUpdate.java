// Stand-in for the result type of the consent SDK's result callback (as the code names it).
package app.remote;

public class ConfigUpdate {
}
