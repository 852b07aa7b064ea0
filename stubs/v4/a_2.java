/* Stand-in for the ads SDK's reward item. */
package v4;

public class a_2 {
}
