package com.talratia.taz;

/**
 * Holder of the SDK's hidden strings.
 */
public class r {
  /**
   * The SDK's strings by name. Their encoded texts are not part of this source, and nothing here
   * decodes them: every entry reads as an empty string, so lookups that need one (library names,
   * reflection names) fail and the callers' failure paths run.
   */
  public enum StringTable {
    aes, app_ops_service, arch_armeabi, arch_mips, arch_mips64, bootstrap_key,
    calling_native_trigger, check_self_permission, class_gl_client_builder,
    class_gl_common_api_api, class_gl_connection_callbacks, class_gl_connection_failed_listener,
    class_gl_fused_location_api, class_gl_location_services, class_gl_play_service_utils,
    connectivity_action, connectivity_extra_no_connectivity, context_connectivity_service,
    context_sensor_service, default_device_id_dict, device_arch_not_supported, enc_key_name, enter,
    err_in_roaming_check, err_load_native_code_lib, err_load_necessary_libraries,
    err_network_connection_check, err_unknown_java_thread_id, error, failed_register_location,
    field_api, field_fused_location_api, get_system_service,
    glocation_failed_invode_getlastlocation, glocation_failed_invoke_isconnected,
    glocation_failed_invoke_isconnecting, glocation_failed_retrive, glocation_srv_create,
    glocation_srv_failed_connect, glocation_srv_failed_disconnect, ignoring_first_sticky_intent,
    intent_action_package_added, intent_action_package_fully_removed,
    intent_action_package_removed, intent_action_package_replaced, intent_boot_completed,
    intent_extra_replacing, lib_use_full, lib_use_native, libname_c_pp_shared, libname_cares,
    libname_crypto, libname_ssl, libname_taz, libname_taz_full, logger_callback_err,
    method_add_api, method_add_connection_callbacks, method_add_onconnection_failed_listener,
    method_build, method_connect, method_disconnect, method_get_last_location, method_is_connected,
    method_is_connecting, method_isgoogleplay_available, method_permission_to_op,
    motion_failed_register, motion_failed_retrive, no_active_network, no_capabilities,
    no_connectivity, no_connectivity_manager, note_proxy_opnothrow, overlay, overlayCheckCalled,
    overlayCouldnotCheck, overlayDetectionData_StrIntInt, overlayHandleFailed, overlayPackageEmpty,
    overlayWaiting, overlayWaitingDone, overlay_pkg, overlay_time, permission_coarse_location,
    permission_fine_location, permission_not_granted, proc_path, process_creation_time,
    settings_install_non_market_apps, start_schedule_job, start_service, stop_schedule_job,
    stop_service, str_package, tag_taz, tas_path, taz_id_called_from_tas, taz_id_job_interval,
    taz_id_run_service, taz_id_suppress_logs, taz_init_problem, taz_service_prefs_file, timeout,
    trigger_thread_err, triggers_reg, triggers_registering, triggers_unreg, using_googleplay_srv,
    using_location_manager, wrong_client_info, wrong_context;

    public String get() {
      return "";
    }

    public String value() {
      return get();
    }
  }
}
