package config.api;

import config.AppConfig;
import config.ClassConfig;
import config.XiConfig;

import ec.b_2;
import ic.f_2;

/** Endpoints serving the JSON configuration files. */
public interface ConfigApi {
    @f_2("xiapp.json")
    b_2<AppConfig> getAppConfig();

    @f_2("xiclasses.json")
    b_2<ClassConfig> getClassConfigs();

    @f_2("xi.json")
    b_2<XiConfig> getXiConfig();
}
