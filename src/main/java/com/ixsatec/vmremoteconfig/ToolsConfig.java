/*
 * Gson target for the tools object with no fields, so any keys inside it are dropped.
 */
package com.ixsatec.vmremoteconfig;

final class ToolsConfig {
}
