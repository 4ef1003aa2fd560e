// Charging-server stand-in: the device-update host's latest firmware per pile model (J19), served by FirmwareFtp.
package chargeserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import chargeserver.Api;
import chargeserver.FirmwareFtp;
import chargeserver.Req;
import chargeserver.State;

public final class FirmwareArea implements Api.Area {
    /** The 16 models of the update page: materialNo 2007110000 to 2007110015. */
    private static final String MODELS = "20071100(0\\d|1[0-5])";
    /** Newer than the simulated piles' firmware (app.ble.firmware, default 1.0.0). */
    private static final String VERSION = "v1.0.1";

    @Override
    public void register(Api api) {
        api.add("api/d1/custVersion/white/getLatestVersionInfo", this::latest);
    }

    /** materialNo of the model: the version on offer and where the FTP server keeps its file. */
    private Object latest(Req req, State state) {
        String materialNo = req.text("materialNo");
        if (materialNo == null || !materialNo.matches(MODELS)) {
            throw Api.fail("暂未查询到设备信息");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "FW" + materialNo);
        o.addProperty("custNo", "");
        o.addProperty("manufactorId", "M001");
        o.addProperty("pileTypeName", "长安平台单相交流桩 " + VERSION);
        o.addProperty("softVersion", VERSION);
        o.addProperty("versionNo", VERSION);
        o.addProperty("versionDesc", "1. 优化蓝牙连接稳定性\n2. 修复预约充电偶发不启动的问题");
        o.addProperty("fileName", FirmwareFtp.FILE);
        o.addProperty("fileSize", String.format("%.2fKB", FirmwareFtp.SIZE / 1024.0));
        o.addProperty("versionDownloadPath", FirmwareFtp.DIR);
        o.addProperty("ftpServerPath", FirmwareFtp.HOST);
        o.addProperty("ftpServerPort", String.valueOf(FirmwareFtp.port()));
        o.addProperty("ftpServerUser", FirmwareFtp.USER);
        o.addProperty("ftpServerPassword", FirmwareFtp.PASSWORD);
        o.addProperty("otaServerIpPort", "");
        o.addProperty("isNeedUpdate", true);
        o.addProperty("checkedStatus", "02");
        o.addProperty("checkedStatusName", "已审核");
        o.addProperty("checkedTime", "2024-05-20 10:00:00");
        o.addProperty("createdByName", "admin");
        o.addProperty("createdWhen", "2024-05-18 09:30:00");
        o.addProperty("lastModifiedByName", "admin");
        o.addProperty("lastModifiedWhen", "2024-05-20 10:00:00");
        o.addProperty("flag", "Y");
        o.addProperty("isDel", "N");
        o.addProperty("remark", "");
        o.add("pile", new JsonArray());
        o.add("pileNo", new JsonArray());
        return o;
    }
}
